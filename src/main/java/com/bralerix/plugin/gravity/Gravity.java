/*
 * Runs a JBox2D simulation in which each child view of a ViewGroup becomes a physics body inside
 * four static walls, and moves the views to follow those bodies. onSizeChanged stores the area
 * size, and onLayout then builds the world and walls and creates any missing bodies. onDraw
 * advances the world and copies body positions and angles back onto the views. onSensorChanged
 * sets the direction of gravity and pushes the bodies, and random pushes them too. Bodies are kept
 * on each view under the body tag, which every pass looks up.
 */
package com.bralerix.plugin.gravity;

import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.bralerix.plugin.R;

import java.util.Random;

import org.jbox2d.collision.shapes.CircleShape;
import org.jbox2d.collision.shapes.PolygonShape;
import org.jbox2d.collision.shapes.Shape;
import org.jbox2d.common.Vec2;
import org.jbox2d.dynamics.Body;
import org.jbox2d.dynamics.BodyDef;
import org.jbox2d.dynamics.BodyType;
import org.jbox2d.dynamics.FixtureDef;
import org.jbox2d.dynamics.World;

public class Gravity {

    public static final String TAG = "Gravity";
    /**
     * Number of consecutive near-unchanged sensor readings, on both axes, after which isJitter
     * starts reporting jitter.
     */
    private static final int MAX_UNCHANGED_COUNT = 10;
    private ViewGroup viewGroup;
    private float friction = 0.3f;
    private float density;
    private float restitution = 0.3f;
    /**
     * Pixels per meter for converting between view coordinates and Box2D units; at 50, a 100 px
     * wide view becomes a 2 m wide body.
     */
    private float ratio = 50.0f;

    /**
     * Area size from onSizeChanged; it is used only to size and place the walls, so it should be
     * set before onLayout.
     */
    private int width;
    private int height;

    private World world;
    private Body topBody;
    private Body bottomBody;
    private Body leftBody;
    private Body rightBody;

    private boolean enable = true;

    /**
     * Counts of consecutive readings whose change stayed below the threshold, capped at
     * MAX_UNCHANGED_COUNT.
     */
    private int unchangedXCount;
    private int unchangedYCount;

    /**
     * Last reading that was not judged jitter; isJitter measures its deltas against this reading.
     */
    private float lastX;
    private float lastY;

    private final Random random = new Random();

    public Gravity(ViewGroup view) {
        this.density = Resources.getSystem().getDisplayMetrics().density;
        this.viewGroup = view;
    }

    public float getDensity() {
        return density;
    }

    public boolean getEnable() {
        return enable;
    }

    public float getFriction() {
        return friction;
    }

    public float getRatio() {
        return ratio;
    }

    public float getRestitution() {
        return restitution;
    }

    /**
     * Advances the world one 1/60 s step and places each view that has a body tag on its body. The
     * world is created only in onLayout, so while enabled this needs onLayout to have run first.
     */
    public void onDraw() {
        if (!enable) {
            return;
        }

        world.step(1f / 60f, 3, 10);
        // Iterate over the bodies
        int n = viewGroup.getChildCount();
        for (int i = 0; i < n; i++) {
            View v = viewGroup.getChildAt(i);
            Body ref = (Body) v.getTag(R.id.gravity_keyboard_body_tag);
            if (ref != null) {
                // Body positions are centers in meters, so half the view size is subtracted: with
                // ratio 50, x = 4 m and a 100 px wide view give setX(4*50 - 50) = 150.
                v.setX(metersToPixels(ref.getPosition().x) - v.getWidth() * 0.5f);
                v.setY(metersToPixels(ref.getPosition().y) - v.getHeight() * 0.5f);
                v.setRotation(radiansToDegrees(ref.getAngle() % 360));
            }
        }

        viewGroup.invalidate();
    }

    public void onLayout() {
        createWorld();
    }

    /**
     * Sets gravity from the sign of each axis. Unless the reading is judged jitter, it also pushes
     * every body with an impulse equal to the raw (x, y) reading; v is the jitter threshold.
     */
    public void onSensorChanged(float x, float y, float v) {

        if (world != null) {
            if (world.getGravity() != null) {
                // Only the sign matters here: x = -2.5 and y = 0 give gravity (-10, -10), because
                // zero takes the negative branch.
                world.getGravity().x = x > 0 ? 10 : -10;
                world.getGravity().y = y > 0 ? 10 : -10;
            }
        }

        if (!isJitter(x, y, v)) {
            int n = viewGroup.getChildCount();
            for (int i = 0; i < n; i++) {
                Vec2 v2 = new Vec2(x, y);
                View view = viewGroup.getChildAt(i);
                Body body = (Body) view.getTag(R.id.gravity_keyboard_body_tag);
                if (body != null) {
                    body.applyLinearImpulse(v2, body.getPosition());
                }
            }
        }
    }

    public void onSizeChanged(int w, int h) {
        width = w;
        height = h;
    }

    public void onStart() {
        setEnable(true);
    }

    public void onStop() {
        setEnable(false);
    }

    /**
     * Gives every body a random impulse; each component is drawn from -1000 to -1, so every push
     * points toward negative x and negative y.
     */
    public void random() {
        int n = viewGroup.getChildCount();
        for (int i = 0; i < n; i++) {
            Vec2 v2 = new Vec2(random.nextInt(1000) - 1000, random.nextInt(1000) - 1000);
            View view = viewGroup.getChildAt(i);
            Body body = (Body) view.getTag(R.id.gravity_keyboard_body_tag);
            if (body != null) {
                body.applyLinearImpulse(v2, body.getPosition());
            }
        }
    }

    /**
     * Negative values are ignored; only bodies created afterwards use the new density.
     */
    public void setDensity(float density) {
        if (density >= 0) {
            this.density = density;
        }
    }

    /**
     * While disabled, onDraw returns before stepping, so the simulation freezes; the invalidate
     * redraws the group in its new state.
     */
    public void setEnable(boolean enable) {
        this.enable = enable;
        viewGroup.invalidate();
    }

    public void setFriction(float friction) {
        if (friction >= 0) {
            this.friction = friction;
        }
    }

    /**
     * Negative values are ignored. Every conversion reads ratio, so a change moves drawn positions
     * at once, while existing shapes keep their sizes in meters.
     */
    public void setRatio(float ratio) {
        if (ratio >= 0) {
            this.ratio = ratio;
        }
    }

    public void setRestitution(float restitution) {
        if (restitution >= 0) {
            this.restitution = restitution;
        }
    }

    /**
     * Builds a dynamic body centered on the view's current center. It uses a circle when the
     * view's circle tag is true and a box otherwise. The body is stored in the view's body tag for
     * onDraw and the impulse methods.
     */
    private void createBody(World world, View view) {
        BodyDef bd = new BodyDef();
        bd.type = BodyType.DYNAMIC;

        bd.position.set(pixelsToMeters(view.getX() + view.getWidth() * 0.5f),
                pixelsToMeters(view.getY() + view.getHeight() * 0.5f));

        Boolean isCircle = (Boolean) view.getTag(R.id.gravity_keyboard_view_circle_tag);

        Shape boxShape;
        if (isCircle != null && isCircle) {
            boxShape = createCircleShape(view);
        } else {
            boxShape = createPolygonShape(view);
        }
        Float density = (Float) view.getTag(R.id.gravity_keyboard_view_density_tag);

        FixtureDef fd = new FixtureDef();
        fd.shape = boxShape;
        fd.friction = friction;
        fd.restitution = restitution;
        // A Float density tag on the view overrides the shared density, and the result is scaled
        // by 239/360, so 2.0 becomes about 1.33.
        fd.density = (density != null ? density : this.density) * 239.0f / 360.0f;

        Body ref = world.createBody(bd);
        ref.createFixture(fd);
        view.setTag(R.id.gravity_keyboard_body_tag, ref);

        // Starting push with each component in -50..49, so new bodies are not at rest.
        ref.applyLinearImpulse(new Vec2(random.nextInt(100) - 50, random.nextInt(100) - 50), ref.getPosition());
    }

    private Shape createCircleShape(View view) {
        CircleShape shape = new CircleShape();
        // The radius comes from the width alone; the view's height is not used.
        shape.setRadius(pixelsToMeters(view.getWidth() * 0.5f));
        return shape;
    }

    private Shape createPolygonShape(View view) {
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(pixelsToMeters(view.getWidth() * 0.5f),
                pixelsToMeters(view.getHeight() * 0.5f));
        return shape;
    }

    /**
     * setAsBox takes half-extents, and pixelsToMeters(ratio) is always 1, so each wall is 2 m
     * thick. The top wall spans y = -2..0 and the bottom wall starts at the stored height.
     */
    private void createTopAndBottomBounds() {
        BodyDef bd = new BodyDef();
        bd.type = BodyType.STATIC;

        PolygonShape shape = new PolygonShape();
        float width = pixelsToMeters(this.width);
        float height = pixelsToMeters(ratio);
        shape.setAsBox(width, height);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.5f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;

        bd.position.set(0, -height);
        topBody = world.createBody(bd);
        topBody.createFixture(fixtureDef);

        bd.position.set(0, pixelsToMeters(this.height) + height);
        bottomBody = world.createBody(bd);
        bottomBody.createFixture(fixtureDef);
    }

    /**
     * Builds the side walls in the same way: each is 2 m thick, and its half-height is the stored
     * height in meters.
     */
    private void createLeftAndRightBounds() {
        float width = pixelsToMeters(ratio);
        float height = pixelsToMeters(this.height);
        BodyDef bd = new BodyDef();
        bd.type = BodyType.STATIC;
        PolygonShape shape = new PolygonShape();
        shape.setAsBox(width, height);
        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.5f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;

        bd.position.set(-width, height);
        leftBody = world.createBody(bd);
        leftBody.createFixture(fixtureDef);
        bd.position.set(width + pixelsToMeters(this.width), 0);
        rightBody = world.createBody(bd);
        rightBody.createFixture(fixtureDef);
    }

    /**
     * On the first call this builds a world with gravity (0, 10), which is downward in screen
     * coordinates. On later calls it replaces the four walls so they match the current stored
     * size.
     */
    private void createWorld() {
        if (world == null) {
            world = new World(new Vec2(0.0f, 10.0f));
            createTopAndBottomBounds();
            createLeftAndRightBounds();
        } else {
            world.destroyBody(topBody);
            world.destroyBody(bottomBody);
            world.destroyBody(leftBody);
            world.destroyBody(rightBody);
            createTopAndBottomBounds();
            createLeftAndRightBounds();
        }

        // Views without a body get one. A view that has a body keeps it unless resetBoundary had
        // to move the view back inside the group; then its body is rebuilt at the clamped spot.
        int n = viewGroup.getChildCount();
        float l = 0;
        float r = viewGroup.getWidth() + l;
        float t = 0;
        float b = viewGroup.getHeight() + t;
        for (int i = 0; i < n; i++) {
            View view = viewGroup.getChildAt(i);
            Body ref = (Body) view.getTag(R.id.gravity_keyboard_body_tag);
            if (ref == null) {
                createBody(world, view);
            } else {
                if (resetBoundary(l, r, t, b, view)) {
                    world.destroyBody(ref);
                    createBody(world, view);
                }
            }
        }
    }

    /**
     * Counts, per axis, the consecutive readings that moved less than v from the last accepted
     * reading. A large change on an axis resets its count. With v = 0.5, once ten readings in a
     * row stay within 0.5 on both axes, the tenth and later ones return true and lastX and lastY
     * stay frozen.
     */
    private boolean isJitter(float x, float y, float v) {
        float deltaX = Math.abs(x - lastX);
        float deltaY = Math.abs(y - lastY);
        if (deltaX < v) {
            if (unchangedXCount < MAX_UNCHANGED_COUNT) {
                unchangedXCount++;
            }
        } else {
            unchangedXCount = 0;
        }
        if (deltaY < v) {
            if (unchangedYCount < MAX_UNCHANGED_COUNT) {
                unchangedYCount++;
            }
        } else {
            unchangedYCount = 0;
        }

        if (unchangedXCount >= MAX_UNCHANGED_COUNT && unchangedYCount >= MAX_UNCHANGED_COUNT) {
            return true;
        } else {
            // Only readings not judged jitter become the new reference.
            lastX = x;
            lastY = y;
        }

        return false;
    }

    private float degreesToRadians(float degrees) {
        return degrees / 180.0F * 3.14F;
    }

    private float metersToPixels(float meters) {
        return meters * ratio;
    }

    private float pixelsToMeters(float pixels) {
        return pixels / ratio;
    }

    private float radiansToDegrees(float radians) {
        return radians / 3.14F * 180.0F;
    }

    /**
     * Clamps the view inside l..r and t..b, fixing at most one edge per axis, and returns true if
     * the view moved; a view at y = -20 with t = 0 is set to y = 0.
     */
    private boolean resetBoundary(float l, float r, float t, float b, View view) {
        boolean flag = false;
        if (view.getY() < t) {
            view.setY(t);
            flag = true;
        } else if (view.getY() + view.getHeight() > b) {
            view.setY(b - view.getHeight());
            flag = true;
        }

        if (view.getX() < l) {
            view.setX(l);
            flag = true;
        } else if (view.getX() + view.getWidth() > r) {
            view.setX(r - view.getWidth());
            flag = true;
        }

        return flag;
    }
}

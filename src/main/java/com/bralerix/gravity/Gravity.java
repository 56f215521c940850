/*
 * Runs a JBox2D world for the children of a ViewGroup, turning each child into a dynamic body and
 * moving the view to follow it. onSizeChanged must record the area size before onLayout builds the
 * world, because the four static walls around the area are sized from it. Each child's body is
 * kept in one of its view tags, and onDraw, onSensorChanged and random find it there. Each onDraw
 * advances the world one step and copies body positions and angles back to the views while
 * enabled. Sensor deltas set the sign of gravity and push every body unless the readings count as
 * jitter. A pixel-per-meter ratio converts between the two unit systems.
 */
package com.bralerix.gravity;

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
     * Number of consecutive small sensor changes, counted per axis, after which impulses stop
     * until a larger change arrives.
     */
    private static final int MAX_UNCHANGED_COUNT = 10;

    private ViewGroup viewGroup;

    private World world;
    private Body leftBody;
    private Body rightBody;
    private Body topBody;
    private Body bottomBody;

    private float friction = 0.3f;
    /**
     * Default fixture density for new bodies; a child's density tag overrides it.
     */
    private float density = Resources.getSystem().getDisplayMetrics().density;
    private float restitution = 0.3f;
    /**
     * Pixels per meter; at 50, a 100 px wide view becomes a 2 m wide body.
     */
    private float ratio = 50f;

    private int width;
    private int height;

    /**
     * Last sensor deltas that were not judged jitter; isJitter compares new readings against them.
     */
    private float lastX;
    private float lastY;

    private int unchangedXCount;
    private int unchangedYCount;

    private boolean enable = true;

    private final Random random = new Random();

    public Gravity(ViewGroup viewGroup) {
        this.viewGroup = viewGroup;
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

    public void onDraw() {
        if (!enable) return;
        // Needs the world that onLayout creates. The step is 1/60 s with 3 velocity and 10
        // position iterations.
        world.step(1f / 60f, 3, 10);
        Body body;
        View child;
        for (int i = 0, size = viewGroup.getChildCount(); i < size; i++) {
            child = viewGroup.getChildAt(i);
            body = (Body) child.getTag(R.id.gravity_keyboard_body_tag);
            if (body != null) {
                // Body positions are centers in meters; subtracting half the view size gives the
                // view's top-left corner. With ratio 50, a center at 2 m and a width of 100 px, x
                // = 100 - 50 = 50.
                float x = metersToPixels(body.getPosition().x) - 0.5f * child.getWidth();
                float y = metersToPixels(body.getPosition().y) - 0.5f * child.getHeight();
                child.setX(x);
                child.setY(y);
                child.setRotation(radiansToDegrees(body.getAngle() % 360.0f));
            }
        }
        // Invalidating makes the host draw again, which keeps the simulation running frame by
        // frame for as long as onDraw is called from drawing.
        viewGroup.invalidate();
    }

    public void onLayout() {
        createWorld();
    }

    public void onSensorChanged(final float xDelta, final float yDelta, float minDelta) {
        if (world != null && world.getGravity() != null) {
            // Only the sign of each delta is used: gravity becomes +10 or -10 on each axis, and a
            // delta of exactly zero gives -10. The world's gravity vector is changed in place.
            world.getGravity().x = xDelta > 0.00f ? 10.0f : -10.0f;
            world.getGravity().y = yDelta > 0.00f ? 10.0f : -10.0f;
        }
        // Gravity has already been updated at this point; a jitter reading only skips the
        // impulses.
        if (isJitter(xDelta, yDelta, minDelta)) return;
        for (int i = 0, size = viewGroup.getChildCount(); i < size; i++) {
            // The raw deltas become an impulse applied at the body's center, which moves the body
            // without spinning it.
            final Vec2 vec2 = new Vec2(xDelta, yDelta);
            final View child = viewGroup.getChildAt(i);
            final Body body = (Body) child.getTag(R.id.gravity_keyboard_body_tag);
            if (body != null) {
                body.applyLinearImpulse(vec2, body.getPosition());
            }
        }
    }

    public void onSizeChanged(int w, int h) {
        this.width = w;
        this.height = h;
    }

    public void onStart() {
        setEnable(true);
    }

    public void onStop() {
        setEnable(false);
    }

    public void random() {
        for (int i = 0, size = viewGroup.getChildCount(); i < size; i++) {
            // nextInt(1000) - 1000 falls in -1000..-1, so every body is pushed up and to the left
            // by a random amount.
            final Vec2 vec2 = new Vec2(random.nextInt(1000) - 1000, random.nextInt(1000) - 1000);
            final View child = viewGroup.getChildAt(i);
            final Body body = (Body) child.getTag(R.id.gravity_keyboard_body_tag);
            if (body != null) {
                body.applyLinearImpulse(vec2, body.getPosition());
            }
        }
    }

    /**
     * Negative values are ignored. The value applies only to bodies made afterwards by
     * createWorld; existing fixtures keep their old density.
     */
    public void setDensity(float density) {
        if (density >= 0.0f) {
            this.density = density;
        }
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        // Redraws so the change shows at once, and so a disabled-then-enabled simulation resumes
        // through onDraw.
        viewGroup.invalidate();
    }

    public void setFriction(float friction) {
        if (friction >= 0.0f) {
            this.friction = friction;
        }
    }

    public void setRatio(float ratio) {
        if (ratio >= 0.0f) {
            this.ratio = ratio;
        }
    }

    public void setRestitution(float restitution) {
        if (restitution >= 0.0f) {
            this.restitution = restitution;
        }
    }

    private void createBody(World world, View view) {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.DYNAMIC;
        // The body starts at the view's current center, converted to meters.
        bodyDef.position.set(pixelsToMeters(view.getX() + 0.5f * view.getWidth()), pixelsToMeters(view.getY() + 0.5f * view.getHeight()));

        final Boolean circle = (Boolean) view.getTag(R.id.gravity_keyboard_view_circle_tag);

        final Shape shape;
        if (circle != null && circle) {
            shape = createCircleShape(view);
        } else {
            shape = createPolygonShape(view);
        }

        final Float density = (Float) view.getTag(R.id.gravity_keyboard_view_density_tag);
        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.friction = friction;
        fixtureDef.restitution = restitution;
        // A Float in the view's density tag wins over the shared default.
        fixtureDef.density = density != null ? density : this.density;

        final Body body = world.createBody(bodyDef);
        body.createFixture(fixtureDef);

        // Views without this tag are skipped by onDraw, onSensorChanged and random.
        view.setTag(R.id.gravity_keyboard_body_tag, body);

        // A small random start kick of -50..49 on each axis stops the bodies from all settling
        // identically.
        body.applyLinearImpulse(new Vec2(random.nextInt(100) - 50, random.nextInt(100) - 50), body.getPosition());
    }

    private Shape createCircleShape(View view) {
        final Shape shape = new CircleShape();
        final float rx = 0.5f * view.getWidth();
        // The radius comes from the width alone, so views meant to be circles should be square.
        shape.setRadius(pixelsToMeters(rx));
        return shape;
    }

    private void createLeftAndRightBounds() {
        // pixelsToMeters(ratio) always equals 1, so each wall is 2 m thick whatever the ratio.
        final float halfWidth = pixelsToMeters(ratio);
        final float halfHeight = pixelsToMeters(height);

        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;

        final PolygonShape shape = new PolygonShape();
        shape.setAsBox(halfWidth, halfHeight);

        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.5f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;

        // Centering the wall half its thickness left of zero puts its inner face on x = 0; the
        // right wall's inner face sits on the area's width.
        bodyDef.position.set(-halfWidth, halfHeight);
        leftBody = world.createBody(bodyDef);
        leftBody.createFixture(fixtureDef);

        bodyDef.position.set(pixelsToMeters(width) + halfWidth, 0f);
        rightBody = world.createBody(bodyDef);
        rightBody.createFixture(fixtureDef);
    }

    private Shape createPolygonShape(View view) {
        final PolygonShape shape = new PolygonShape();
        shape.setAsBox(pixelsToMeters(0.5f * view.getWidth()), pixelsToMeters(0.5f * view.getHeight()));
        return shape;
    }

    private void createTopAndBottomBounds() {
        final BodyDef bodyDef = new BodyDef();
        bodyDef.type = BodyType.STATIC;

        final PolygonShape shape = new PolygonShape();
        // The half-width is the full width in meters, so the wall spans twice the area's width.
        final float halfWidth = pixelsToMeters(width);
        final float halfHeight = pixelsToMeters(ratio);
        shape.setAsBox(halfWidth, halfHeight);

        final FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.shape = shape;
        fixtureDef.density = 0.5f;
        fixtureDef.friction = 0.3f;
        fixtureDef.restitution = 0.5f;

        // The top wall's inner face sits on y = 0 and the bottom wall's on the area's height.
        bodyDef.position.set(0.0f, -halfHeight);
        topBody = world.createBody(bodyDef);
        topBody.createFixture(fixtureDef);

        bodyDef.position.set(0.0f, pixelsToMeters(height) + halfHeight);
        bottomBody = world.createBody(bodyDef);
        bottomBody.createFixture(fixtureDef);
    }

    private void createWorld() {
        if (world == null) {
            // Positive y points down the screen, so the initial gravity pulls bodies toward the
            // bottom.
            world = new World(new Vec2(0.0f, 10.0f));
            createTopAndBottomBounds();
            createLeftAndRightBounds();
        } else {
            // Walls are rebuilt on every layout so that they follow the latest size from
            // onSizeChanged.
            world.destroyBody(topBody);
            world.destroyBody(bottomBody);
            world.destroyBody(leftBody);
            world.destroyBody(rightBody);
            createTopAndBottomBounds();
            createLeftAndRightBounds();
        }
        final int size = viewGroup.getChildCount();
        final float left = 0.0f;
        final float right = left + viewGroup.getWidth();
        final float top = 0.0f;
        final float bottom = top + viewGroup.getHeight();
        for (int i = 0; i < size; i++) {
            final View child = viewGroup.getChildAt(i);
            final Body body = (Body) child.getTag(R.id.gravity_keyboard_body_tag);
            if (body == null) {
                createBody(world, child);
            } else {
                // An existing body is rebuilt only if its view lay outside the area; resetBoundary
                // has already moved the view back inside, so the new body starts there.
                if (resetBoundary(left, right, top, bottom, child)) {
                    world.destroyBody(body);
                    createBody(world, child);
                }
            }
        }
    }

    private float degreesToRadians(float degrees) {
        return (degrees / 180f) * 3.14f;
    }

    /**
     * Counts consecutive calls in which each axis changed by less than minDelta, capping each
     * count at MAX_UNCHANGED_COUNT. It reports jitter only while both counts are at the cap, and
     * it stores the new readings only when not reporting jitter.
     */
    private boolean isJitter(float xDelta, float yDelta, float minDelta) {
        final float diffX = Math.abs(xDelta - this.lastX);
        final float diffY = Math.abs(yDelta - this.lastY);
        if (diffX < minDelta) {
            if (unchangedXCount < MAX_UNCHANGED_COUNT) unchangedXCount += 1;
        } else {
            unchangedXCount = 0;
        }
        if (diffY < minDelta) {
            if (unchangedYCount < MAX_UNCHANGED_COUNT) unchangedYCount += 1;
        } else {
            unchangedYCount = 0;
        }
        if (unchangedXCount >= MAX_UNCHANGED_COUNT && unchangedYCount >= MAX_UNCHANGED_COUNT) {
            return true;
        }
        this.lastX = xDelta;
        this.lastY = yDelta;
        return false;
    }

    private float metersToPixels(float meters) {
        return meters * ratio;
    }

    private float pixelsToMeters(float pixels) {
        return pixels / ratio;
    }

    private float radiansToDegrees(float radians) {
        return (radians / 3.14f) * 180f;
    }

    /**
     * Each axis is clamped separately, with the top and left edges checked before the bottom and
     * right; the result tells whether the view moved.
     */
    private boolean resetBoundary(float left, float right, float top, float bottom, View child) {
        boolean reset = false;
        if (child.getY() < top) {
            child.setY(top);
            reset = true;
        } else if (child.getY() + child.getHeight() > bottom) {
            child.setY(bottom - child.getHeight());
            reset = true;
        }
        if (child.getX() < left) {
            child.setX(left);
            reset = true;
        } else if (child.getX() + child.getWidth() > right) {
            child.setX(right - child.getWidth());
            reset = true;
        }
        return reset;
    }
}

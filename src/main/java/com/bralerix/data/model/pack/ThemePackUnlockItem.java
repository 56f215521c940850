/*
 * Base class of the unlock-panel rows. The resource type is fixed at construction, while the
 * unlock state and the selection can change as the user unlocks resources and switches tabs.
 */
package com.bralerix.data.model.pack;

/**
 * One row of a theme pack's unlock panel: the resource type it stands for, its unlock state
 * (null or 1 locked, 2 waiting for the reward ad, 3 unlocked but not downloaded, 4 downloading,
 * others ready to apply) and whether it is the row of the selected tab.
 */
public abstract class ThemePackUnlockItem {
    /**
     * Each subclass sets this from its ResType name, which tells the rows apart.
     */
    private final String type;
    private Integer unlockState;
    public boolean select;

    protected ThemePackUnlockItem(String type, Integer unlockState) {
        this.type = type;
        this.unlockState = unlockState;
    }

    public String getType() {
        return type;
    }

    public Integer getUnlockState() {
        return unlockState;
    }

    public void setUnlockState(Integer unlockState) {
        this.unlockState = unlockState;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}

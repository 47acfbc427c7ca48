package net.minecraft;

/**
 * Stand-in for the game's item stack (not the game's code): a named item with a max damage and a
 * damage; an item whose max damage is 0 cannot take damage.
 */
public class class_1799 {
    /** Host-only: what an empty slot holds. */
    public static final class_1799 EMPTY = new class_1799("", 0, 0);
    private final String name;
    private final int maxDamage;
    private final int damage;

    /** Host-only. */
    public class_1799(String name, int maxDamage, int damage) {
        this.name = name;
        this.maxDamage = maxDamage;
        this.damage = damage;
    }

    public boolean method_7960() {
        // Unlike the game's, only EMPTY itself is empty here.
        return this == EMPTY;
    }

    public boolean method_7963() {
        return maxDamage > 0;
    }

    public int method_7936() {
        return maxDamage;
    }

    public int method_7919() {
        return damage;
    }

    public class_2561 method_7964() {
        return class_2561.method_43470(name);
    }
}

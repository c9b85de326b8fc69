/*
 * Holds either one int or one boolean, fixed by whichever constructor is used; no method changes
 * the type. Each getter and setter throws IllegalStateException when called for the other type, so
 * callers test isInt or isBoolean first, as ModuleConfig.save does, and the unused value field
 * stays at 0 or false.
 */
package pcu.config;

public class Setting {
    private Type type;

    private int intValue;
    private boolean boolValue;

    private enum Type {
        INT,
        BOOLEAN
    }

    // INT
    public Setting(int val) {
        type = Type.INT;
        intValue = val;
    }

    // BOOL
    public Setting(boolean val) {
        type = Type.BOOLEAN;
        boolValue = val;
    }

    // Check-value methods:

    public boolean isInt() {
        return type == Type.INT;
    }

    public boolean isBoolean() {
        return type == Type.BOOLEAN;
    }

    // Getters:

    public int getInt() {
        if (!isInt())
            throw new IllegalStateException("Not an int setting");
        return intValue;
    }

    public boolean getBoolean() {
        if (!isBoolean())
            throw new IllegalStateException("Not a boolean setting");
        return boolValue;
    }

    // Setters:

    public void setInt(int val) {
        if (!isInt())
            throw new IllegalStateException("Not an int setting");
        intValue = val;
    }

    public void setBoolean(boolean val) {
        if (!isBoolean())
            throw new IllegalStateException("Not a boolean setting");
        boolValue = val;
    }
}

/*
 * Poolable snapshot of one gamepad motion: both sticks, both triggers and the source device id.
 * JoyPadEventDispatcher fills the package-private fields, and the static getters let other
 * packages read them.
 */
package crypto;

public class JoyPadEvent extends PooledObject
{
    float leftX, leftY, rightX, rightY, leftTrigger, rightTrigger;
    int deviceId;

    public static int getDeviceId(JoyPadEvent e)
    {
        return e.deviceId;
    }

    public static float getLeftStickX(JoyPadEvent e)
    {
        return e.leftX;
    }

    public static float getLeftStickY(JoyPadEvent e)
    {
        return e.leftY;
    }

    public static float getRightStickX(JoyPadEvent e)
    {
        return e.rightX;
    }

    public static float getRightStickY(JoyPadEvent e)
    {
        return e.rightY;
    }

    public static float getRightTrigger(JoyPadEvent e)
    {
        return e.rightTrigger;
    }

    public static float getLeftTrigger(JoyPadEvent e)
    {
        return e.leftTrigger;
    }
}

/*
 * Static helpers around one shared XorShiftRandom: bounded ints that report the bound on failure,
 * floats, centered offsets, a comma joiner and a vector scaler.
 */
package crypto;

import dk.lantevik.util.XorShiftRandom;

public final class RandomUtil
{
    public static XorShiftRandom random = new XorShiftRandom();
    
    private RandomUtil()
    {
    }
    
    public static String join(Object... args)
    {
        StringBuffer buf = new StringBuffer();
        for (int i = 0; i < args.length; i++)
        {
            if (i > 0) buf.append(",");
            // Each argument is appended in its string form; a null argument appears as null.
            buf.append(args[i]);
        }
        return buf.toString();
    }
    
    public static int nextInt(int maxNumber)
    {
        try
        {
            return random.nextInt(maxNumber);
        }
        catch (Exception e)
        {
            // Rewraps any failure with the bound that caused it.
            throw new RuntimeException("parameter: " + maxNumber, e);
        }
    }
    
    public static float nextFloat()
    {
        return random.nextFloat();
    }
    
    public static PointF normalize(float x, float y)
    {
        float length = (float) Math.sqrt(x * x + y * y);
        
        if (length == 0) return new PointF(0, 0);
        
        // Scales to length 2, not 1: (3, 4) has length 5, giving (1.2, 1.6).
        float mult = (2.0f / length);
        
        return new PointF(mult * x, mult * y);
    }
    
    /**
     * Return a value between [-maxN/2, maxN/2]
     */
    public static int nextOffset(int maxN)
    {
        return random.nextInt(maxN) - (maxN / 2);
    }
}

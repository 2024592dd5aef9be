package unnamed;

import java.util.Vector;

/**
 *  Holds the forces applied to particles
 */
public class ModifierList
{
    public Vector modifiers = new Vector();

    /**
     *  Load the list of modifiers from a data-stream
     */
    public void load(DataInput dis)
    {
        // The force count is read as a short. Forces are appended, so loading twice keeps the
        // earlier ones.
        short extraForces = dis.readShort();
        for (int f = 0; f < extraForces; f++)
        {
            modifiers.add(Force.read(dis));
        }
    }
}

/*
 * load reads a short count of xyz sample triples and sets endTime to that count divided by the
 * samples per second. prepare then replaces endTime with duration * speed.
 */
package unnamed;

public class PathEmitter extends Emitter {

  @Override
  public void prepare(EmitterSettings eSet) {
    path.endTime = eSet.duration * speed;
  }

  @Override
  public void load(DataInput in) {
    super.load(in);

    int length = in.readShort();
    path.samples = new Object[length];

    for (int i = 0; i<length; i++) {
      path.samples[i] = new Vec3(in.readFloat(), in.readFloat(), in.readFloat());
    }

    path.endTime = length / path.getSamplesPerSecond();
  }
}

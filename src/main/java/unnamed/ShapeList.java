/*
 * Holds shapes in order and prepares each of them in turn. It starts with a single PointEmitter,
 * and load clears that and reads a short count of shapes through Shape.read.
 */
package unnamed;

import java.util.Vector;

public class ShapeList {
  public Vector shapes = new Vector(); 
  
  public ShapeList() {
    shapes.add(new PointEmitter());
  }
  
  public void prepare(EmitterSettings eSet) {
    for (int i = 0; i<shapes.size(); i++) {
      ((Shape)shapes.get(i)).prepare(eSet);
    }
  }

  public void load(DataInput in) {
    shapes.clear();
    int count = in.readShort();
  
    for (int i=0;i<count;i++) {        
      Shape e = Shape.read(in);
      shapes.add(e);
    }
  }
}

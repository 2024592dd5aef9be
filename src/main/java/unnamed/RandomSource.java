/*
 * Hands out floats in [0,1) from one static table of 62500 values filled once at class load. Each
 * instance starts the table at a random index and walks forward one value per call. When it
 * reaches the end it jumps to a new random index.
 */
package unnamed;

import java.util.Random;

public class RandomSource {
  static int tableSize = 62500;
  static float[] table = new float[tableSize];

  
  static Random random = new Random();
  
  static {
    for (int i=0;i<table.length;i++) {
      table[i] = random.nextFloat();
    }
  }
  
  int index = 0;
  
  public RandomSource() {
    index = random.nextInt(tableSize);
  }
  
  public float next() {
    index++;
    
    if (index == tableSize) {
      index = random.nextInt(tableSize);
    }
    
    return table[index];
  }
  
  public float next(float range) {
    return next() * range;
  }
  
  public int nextInt(int range) {
	return (int) (next() * range);
  }
}

/*
 * Holds a run of consecutive ints; toArray fills values with count ints from start and keeps the
 * array, so start 4 and count 3 give 4, 5, 6, and a count of 0 gives an empty array.
 */
package unnamed;

public class IntRange {
    public int[] values;
    public int start;
    public int count;
    
    public IntRange(int start,int count){
        this.start = start;
        this.count = count;
    }
    
    public int[] toArray(){
        values = new int[count];
        
        for(int i =0;i< count;i++){
            values[i] = start + i;
        }
        return values;
    }
}

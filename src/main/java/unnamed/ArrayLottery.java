/*
 * Runs weighted draws over a pool of integer weights split into consecutive groups, and records
 * the chosen pool indexes in a result slot. execute looks up four int property slots by the
 * indices read from the stream, passes them to drawLottery, and then continues the action chain.
 * Each group owns the next run of pool entries, and its draws choose only inside that run.
 */
package unnamed;

import java.util.ArrayList;

public class ArrayLottery extends ActionBase {
    public int poolSlot;
    public int groupSizeSlot;
    public int drawCountSlot;
    public int resultSlot;


    /**
     * nodeCount gives each group's size, drawCount gives the number of draws per group, and pool
     * holds every group's weights back to back.
     */
    public static void drawLottery(PropertySlot pool, PropertySlot nodeCount, PropertySlot drawCount, PropertySlot result) {
        int c = 0;
        for(int i=0;i<nodeCount.size;i++)
        {
            c += (Integer)nodeCount.get(i);
        }
        // A size mismatch is only printed; the draw still runs and reads pool entries by the
        // running offset.
        if(c != pool.size) System.out.println("个数不匹配");
        ArrayList<Integer> list = new ArrayList<Integer>();
        int pooli = 0;
        for(int i=0;i<nodeCount.size;i++)
        {
            System.out.println("第 "+ i +" 组：");
            int[] num =new int[(Integer)nodeCount.get(i)];
            for (int j=0;j<(Integer)nodeCount.get(i);j++)
            {
                // pooli is the offset where this group starts in the pool, so num holds only this
                // group's weights.
                num[j] = ((Integer)pool.get(j + pooli)).intValue();
            }

            // each draw picks an entry of the group by its weight out of 1000
            for(int k=0;k<(Integer)drawCount.get(i);k++)
            {
                int rand = (int)(Math.random() * 1000);
                System.out.println("rand:"+rand);
                c = 0;
                for(int j=0;j<num.length;j++)
                {
                    // Walks the running sum: with weights 200, 300, 500 and rand 450, entry 0
                    // covers 0-199 and entry 1 covers 200-499, so j is 1. If the weights sum below
                    // 1000 and rand falls past them, that draw adds nothing.
                    if(rand < (c + num[j]))
                    {
                        System.out.println("get :"+j+" "+ c +" "+ pooli);
                        // Stores the absolute pool index rather than the index inside the group.
                        list.add(Integer.valueOf(j+pooli));
                        break;
                    }
                    c+=num[j];
                }
            }
            pooli+=(Integer)nodeCount.get(i);
        }

        for(int i=0;i<list.size();i++)
        {
            // Results fill the slot from index 0 in draw order, group after group.
            result.set(i,list.get(i));
            System.out.println(list.get(i));
        }
        System.out.println("总数："+list.size());
    }


    @Override
    public void execute(ResourceManager rm, EventContext ctx, ActionCallback o) {
        System.out.println("ArrayLottery event");
        drawLottery(rm.intProps.get(poolSlot),
                rm.intProps.get(groupSizeSlot),
                rm.intProps.get(drawCountSlot),
                rm.intProps.get(resultSlot));
        o.proceed();
    }

    @Override
    public void read(DataInput dataInput) {
        poolSlot = dataInput.readShort();
        groupSizeSlot = dataInput.readShort();
        drawCountSlot = dataInput.readShort();
        resultSlot = dataInput.readShort();
    }
}

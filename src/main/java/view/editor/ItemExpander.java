package view.editor;

import J.graph.Node;
import java.util.ArrayList;

/**
 * This can expand a list of hidden items step by step. It stops whenever a task
 * collision occurs.
 */
final class ItemExpander implements Walker 
{

    /** Position of the next item to expand. */
    private int index;

    /**
     * Items that should be inserted.
     */
    private final ArrayList items;

    /**
     * Insertion target.
     */
    private final GraphRealizer owner;

    /**
     * Initializes this instance with the items to expand into the owner.
     */
    ItemExpander(
        GraphRealizer owner,
        ArrayList items)
    {
        this.owner = owner;
        this.items = items;
    }

    /**
     * For all hidden items, try to create the related visual item. Stop when
     * finished or when a conflict is detected.
     */
    public boolean tryExpand() 
    {
    	
    	boolean taskAdded = false;
    	
        int tsize = items.size();
        boolean canExpand;
        // index is a field, so a call that stopped at a conflict resumes at the same item next
        // time. With no items left, the loop is skipped and the result depends only on taskAdded.
        for (; index < tsize; index++) 
        {
        	// Rechecked before every item, because applying the previous insertion can add
        	// conflicts.
        	canExpand = owner.conflicts.isEmpty();

            if (canExpand) 
            {
                // create a new node
                Node node = (Node) items.get(index);
                NodeCreateTask creation = new NodeCreateTask(owner,node);
                owner.tasks.add(creation);
                
                boolean earlierTaskAdded = taskAdded;
                taskAdded = true;

                // add node to view
                NodeInsertTask insertion;
                insertion = new NodeInsertTask(owner,node);
                // The size before adding is the position the insertion task will occupy, which is
                // what lets it be removed again below.
                int insertIndex = owner.tasks.size();
                owner.tasks.add(insertion);

                if (insertion.apply()) 
                {
                    // undo insertion
                    owner.tasks.remove(insertIndex);
                    if (owner.conflicts.isEmpty()) 
                    {
                        if (creation.execute()) 
                        {
                            // undo creation
                            owner.tasks.remove(owner.tasks.size() - 1);
                            taskAdded = earlierTaskAdded;
                        }
                    }
                  }
            }
            else
            {
                // stop at a conflict
                break;
            }
        }
        
        // True only when every item has been handled and this call left no new task behind.
        // Example: three items, all inserted with both tasks undone for each, gives index 3 and
        // taskAdded false, so true.
        return index > tsize - 1 && !taskAdded;
    }
}

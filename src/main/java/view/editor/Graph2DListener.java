/*
 * Callback interface that receives graph events through a single method.
 */
package view.editor;

public interface Graph2DListener {

    void onGraph2DEvent(GraphEvent e);
    
}

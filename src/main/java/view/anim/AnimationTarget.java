package view.anim;

/**
 *  Something an animation acts on.
 */
public interface AnimationTarget {
}

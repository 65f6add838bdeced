package view.editor;

/**
 *  The bend handler of configured realizers unless a setting names another.
 */
class DefaultBendHandler implements J.a.f9 {
}

package view.editor;

/**
 *  The path calculator of configured realizers unless a setting names another.
 */
class DefaultPathCalculator implements J.a.F5 {
}

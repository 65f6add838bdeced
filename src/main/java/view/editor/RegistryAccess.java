package view.editor;

/**
 *  Access marker: only holders of one can create a SettingsRegistry.
 */
final class RegistryAccess {
}

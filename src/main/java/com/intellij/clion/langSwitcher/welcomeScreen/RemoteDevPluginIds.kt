package com.intellij.clion.langSwitcher.welcomeScreen

/**
 * Ids of the remote-development plug-ins that the stub welcome tab offers to enable.
 */
internal val remoteDevPluginIds = listOf("remote.dev.host", "remote.dev.client")

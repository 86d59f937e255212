// Stand-in for Fabric Loader (the host; not served here).
package net.fabricmc.api;

public enum EnvType { CLIENT, SERVER }

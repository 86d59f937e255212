// Stand-in for Fabric Loader (the host; not served here).
package net.fabricmc.api;

public interface ClientModInitializer {
    void onInitializeClient();
}

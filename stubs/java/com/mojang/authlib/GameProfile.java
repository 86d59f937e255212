// Stand-in for Mojang's authlib GameProfile: a player's id and name, compared by both.
package com.mojang.authlib;

import java.util.Objects;
import java.util.UUID;

public class GameProfile {
    private final UUID id;
    private final String name;

    public GameProfile(UUID id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() { return name; }

    @Override
    public boolean equals(Object o) {
        return o instanceof GameProfile && id.equals(((GameProfile) o).id) && name.equals(((GameProfile) o).name);
    }

    @Override
    public int hashCode() { return Objects.hash(id, name); }
}

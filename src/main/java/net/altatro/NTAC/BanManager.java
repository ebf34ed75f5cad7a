package net.altatro.NTAC;

import java.io.File;
import java.util.List;
import java.util.UUID;

import org.bukkit.configuration.file.YamlConfiguration;

/**
 * The ban list, bans.yml in the data folder: each banned player's uuid maps to
 * [expiry in milliseconds since 1970, reason].
 */
public class BanManager {
    private final YamlConfiguration bans;

    public BanManager(NTAC plugin) {
        bans = YamlConfiguration.loadConfiguration(new File(plugin.getDataFolder(), "bans.yml"));
    }

    public boolean isBanned(UUID uuid) {
        return bans.contains(uuid.toString()) && getBanExpiry(uuid) > System.currentTimeMillis();
    }

    public String getBanReason(UUID uuid) {
        return String.valueOf(getBan(uuid).get(1));
    }

    public long getBanExpiry(UUID uuid) {
        return ((Number) getBan(uuid).get(0)).longValue();
    }

    private List<?> getBan(UUID uuid) {
        return bans.getList(uuid.toString());
    }
}

package me.quanebex.matrix.bukkit;

import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Timer;

import lombok.Getter;
import me.quanebex.matrix.Matrix;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

/**
 * Usage statistics: 5 minutes after start and every 30 minutes, the plugin's name and version and
 * the online player count are posted as JSON to the address config.yml's metrics-url names.
 */
public class Metrics
{
    @Getter
    private final Plugin plugin;

    public Metrics(final Plugin plugin) {
        this.plugin = plugin;
        final Timer timer = new Timer(true);
        timer.scheduleAtFixedRate(new MetricsTask(this, timer), 1000L * 60 * 5, 1000L * 60 * 30);
    }

    /**
     * Collects the data on the main thread and posts it from another.
     */
    void submitData() {
        final String json = String.format("{\"name\":\"%s\",\"version\":\"%s\",\"players\":%d}",
                plugin.getDescription().getName(), plugin.getDescription().getVersion(), Bukkit.getOnlinePlayers().size());
        final String url = Matrix.getInstance().getConfigFile().getConfig().getString("metrics-url");
        new Thread(() -> post(url, json), "Matrix metrics").start();
    }

    private static void post(final String url, final String json) {
        try {
            final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/json");
            connection.setDoOutput(true);
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
            connection.getResponseCode();
            connection.disconnect();
        } catch (final IOException e) {
            // the statistics are lost for this run; the next run tries again
        }
    }
}

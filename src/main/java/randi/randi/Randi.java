/*
 * Plugin entry point that registers the listener and both commands, and keeps a static error
 * buffer that other classes append to. On enable, plugin-errors.txt is read into the buffer. On
 * disable, the whole buffer overwrites the file, so older entries survive only because they were
 * loaded first.
 */
package randi.randi;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.util.stream.Collectors;

import org.bukkit.plugin.java.JavaPlugin;

public final class Randi extends JavaPlugin {
    public File errorFile;
    public static StringBuilder ErrorBuilder = new StringBuilder();

    private static Randi Instance;

    public static Randi getInstance() {
        return Instance;
    }

    @Override
    public void onEnable() {
        // Plugin startup logic
        getServer().getPluginManager().registerEvents(new EventHandlers(), this);
        getCommand("reset").setExecutor(new CommandReset());
        getCommand("illegalitem").setExecutor(new CommandIllegalItem());
        Instance = this;

        errorFile = new File(getDataFolder(), "plugin-errors.txt");
        // On the first run the plugin's data folder may not exist, and createNewFile would then
        // fail.
        if(!errorFile.getParentFile().exists()) {
            errorFile.getParentFile().mkdirs();
        }
        if(!errorFile.exists()) {
            try {
                errorFile.createNewFile();
                ErrorBuilder.append("----------Most of these errors are inert!----------\n");
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        try {
            BufferedReader br = new BufferedReader(new FileReader(errorFile));
            // If the file is empty, the suffix still adds one newline.
            ErrorBuilder.append(br.lines().collect(Collectors.joining("\n", "", "\n")));
            br.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onDisable() {
        try {
            // FileWriter truncates the file here rather than appending.
            BufferedWriter bw = new BufferedWriter(new FileWriter(errorFile));
            bw.write(ErrorBuilder.toString());
            bw.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}

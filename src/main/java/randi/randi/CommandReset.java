package randi.randi;

import java.io.FileWriter;
import java.io.IOException;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

/**
 * Empties the error log, in the buffer and the file, so no entry of earlier runs comes back.
 */
public class CommandReset implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        Randi.ErrorBuilder.setLength(0);
        // A FileWriter opened without append truncates the file, and closing it at once leaves it
        // empty.
        try {
            // The instance is read here, not when the executor is made, as it is set after registration.
            new FileWriter(Randi.getInstance().errorFile).close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // Always true, so the usage is never sent.
        return true;
    }
}

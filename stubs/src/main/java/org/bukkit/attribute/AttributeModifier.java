// Stand-in for Bukkit's AttributeModifier.
package org.bukkit.attribute;

public record AttributeModifier(String name, double amount, Operation operation) {
    public enum Operation { ADD_NUMBER }
}

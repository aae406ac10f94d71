// Stand-in for Bukkit's ItemMeta.
package org.bukkit.inventory.meta;

import java.util.*;

import org.bukkit.attribute.Attribute;
import org.bukkit.attribute.AttributeModifier;

public class ItemMeta {
    /**
     * One modifier per attribute, unlike Bukkit.
     */
    public final Map<Attribute, AttributeModifier> modifiers = new HashMap<>();

    public boolean addAttributeModifier(Attribute attribute, AttributeModifier modifier) {
        return modifiers.put(attribute, modifier) == null;
    }
}

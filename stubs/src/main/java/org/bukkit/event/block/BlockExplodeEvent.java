// Stand-in for Bukkit's BlockExplodeEvent.
package org.bukkit.event.block;

import java.util.List;

import org.bukkit.block.Block;

public class BlockExplodeEvent {
    private final List<Block> blocks;
    private float yield;

    public BlockExplodeEvent(List<Block> blocks, float yield) {
        this.blocks = blocks;
        this.yield = yield;
    }

    public List<Block> blockList() { return blocks; }

    public float getYield() { return yield; }

    public void setYield(float yield) { this.yield = yield; }
}

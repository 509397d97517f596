// Stand-in for Minecraft 1.20.1's BlockRenderDispatcher: one model renderer, a model per state.
package net.minecraft.client.renderer.block;

import net.minecraft.client.resources.model.BakedModel;
import net.minecraft.world.level.block.state.BlockState;

public class BlockRenderDispatcher {
    private final ModelBlockRenderer modelRenderer = new ModelBlockRenderer();

    public ModelBlockRenderer m_110937_() {
        return modelRenderer;
    }

    /**
     * This makes a new model on every call. The game returns its cached baked model for the state.
     */
    public BakedModel m_110910_(BlockState state) {
        return new BakedModel(state);
    }
}

// Stand-in for Mojang's VertexConsumer: only a type; nothing is drawn.
package com.mojang.blaze3d.vertex;

public interface VertexConsumer {
}

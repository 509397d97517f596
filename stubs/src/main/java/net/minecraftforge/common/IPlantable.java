// Stand-in for Forge's IPlantable: marks plants.
package net.minecraftforge.common;

/**
 * Forge's IPlantable also asks for the plant and its type; this stub has neither.
 */
public interface IPlantable {
}

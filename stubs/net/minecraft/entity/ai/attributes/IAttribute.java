package net.minecraft.entity.ai.attributes;

/** Stand-in for Minecraft's IAttribute, the type of an attribute such as max health. */
public interface IAttribute {}

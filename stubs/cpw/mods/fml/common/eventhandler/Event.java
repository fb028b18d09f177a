package cpw.mods.fml.common.eventhandler;

/** Stand-in for FML's Event, the base of all events. */
public class Event {}

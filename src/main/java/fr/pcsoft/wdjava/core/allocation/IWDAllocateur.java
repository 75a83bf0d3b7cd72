package fr.pcsoft.wdjava.core.allocation;

/** Allocates the objects of a dynamic variable. */
public interface IWDAllocateur {
}

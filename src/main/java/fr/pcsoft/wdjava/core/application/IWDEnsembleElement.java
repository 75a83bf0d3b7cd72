package fr.pcsoft.wdjava.core.application;

/** What a window belongs to (its project). */
public interface IWDEnsembleElement {
}

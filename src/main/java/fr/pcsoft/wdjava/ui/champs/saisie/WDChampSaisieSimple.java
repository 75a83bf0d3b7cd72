package fr.pcsoft.wdjava.ui.champs.saisie;

/** A single-line entry field. */
public class WDChampSaisieSimple extends WDChampSaisie {
}

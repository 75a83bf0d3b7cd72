package fr.pcsoft.wdjava.ui.champs.saisie;

/** A multi-line entry field. */
public class WDChampSaisieMultiLigne extends WDChampSaisie {
}

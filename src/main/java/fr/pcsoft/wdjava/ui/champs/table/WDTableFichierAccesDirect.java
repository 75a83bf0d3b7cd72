package fr.pcsoft.wdjava.ui.champs.table;

/** A table on a file or query, read directly (no memory copy): its rows are the source's records. */
public abstract class WDTableFichierAccesDirect extends WDTable
{
}

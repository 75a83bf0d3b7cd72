package fr.pcsoft.wdjava.core.types;

/** A 256-bit unique identifier, held as its text; a new one is empty. */
public class WDUUID256 extends WDUUID {
}

package app.ui.animation;

/**
 * Animation d'un élément de liste pouvant être annulée
 */
public interface CollapsibleAnimationTarget
{
	/**
	 * Teste si l'animation a été annulée
	 */
	boolean isCancelled();

	/**
	 * Obtient la position de l'objet de l'animation en cours
	 */
	int getPosition();
}

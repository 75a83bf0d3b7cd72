package app.ui.controls.images;

/** An image control whose animation can be set (AnimationHelper). */
public interface ImageControl {

	/**
	 * Sets one named animation parameter of the image.
	 */
	void setParamAnimationImage(String parameter, int value);
}

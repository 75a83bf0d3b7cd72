package d.a.a.h;

/** A setting of a table given by its code (the table keeps it in w2). */
public final class n
{
	public final int a;

	private n(int code)
	{
		a = code;
	}

	public static n c(int code)
	{
		return new n(code);
	}
}

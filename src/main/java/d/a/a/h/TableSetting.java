package d.a.a.h;

/** A setting of a table given by its code (the table keeps it in w2). */
public final class TableSetting
{
	public final int code;

	private TableSetting(int code)
	{
		this.code = code;
	}

	public static TableSetting of(int code)
	{
		// Each call makes a new object; compare settings by code, not by identity.
		return new TableSetting(code);
	}
}

/*
 * Two access modes, each holding a kind and a mode integer that the constructor sets and public
 * setters can later change.
 */
package app.ui.subpage;

public enum AccessMode
{
  readGet(0, 0), 

  AddPost(1, 0);

  private int kind;

  private int mode;

  public int getMode()
  {
    return this.mode;
  }

  public void setMode(int mode)
  {
    this.mode = mode;
  }

  public int getKind()
  {
    return this.kind;
  }

  public void setKind(int kind)
  {
    this.kind = kind;
  }

  private AccessMode(int kind, int mode)
  {
    this.kind = kind;
    this.mode = mode;
  }
}

/*
 * Node of the byte trie that SensitiveWordFilter walks, holding an end-of-word flag and a fixed
 * child list indexed by byte value.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

public class TrieNode {
	private boolean end;
	  private List children;

	  public TrieNode()
	  {
	    this.end = false;
	    this.children = new ArrayList(256);

	    // one slot per possible byte value
	    for (int i = 0; i < 256; i++)
	      this.children.add(i, null);
	  }

	  public TrieNode getChild(int index)
	  {
	    // index must be 0 to 255; SensitiveWordFilter masks each byte with 0xFF so it stays in
	    // that range.
	    return (TrieNode)this.children.get(index);
	  }

	  public void setChild(int index, TrieNode node) {
	    this.children.set(index, node);
	  }

	  public void setEnd(boolean bool) {
	    this.end = bool;
	  }

	  public boolean isEnd() {
	    return this.end;
	  }
}

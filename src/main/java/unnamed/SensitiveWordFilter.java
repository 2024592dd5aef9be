/*
 * Finds listed words inside text by walking a byte trie built from the UTF-8 encoding of each
 * entry. The constructor copies SensitiveWordList.words into words and adds all of them to the
 * trie. getInstance creates one shared filter on first use. findWords then scans the bytes of a
 * string and collects each complete match, decoded back to text.
 */
package unnamed;

import java.io.UnsupportedEncodingException;
import java.nio.ByteBuffer;
import java.nio.CharBuffer;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class SensitiveWordFilter {
	public static SensitiveWordFilter instance = null;
	public List words = new ArrayList();
	private TrieNode root = new TrieNode();
	/**
	 * Collects the bytes of the current match so that a complete word can be decoded; the same
	 * buffer is reused on every scan rather than allocated per call.
	 */
	private ByteBuffer buffer = ByteBuffer.allocate(1024);
	private String charsetName = "UTF-8";

	public SensitiveWordFilter()
  {
    for (int i = 0; i < SensitiveWordList.words.length; i++) {
      this.words.add(SensitiveWordList.words[i]);
    }
    try {
      addWords(this.words);
    } catch (UnsupportedEncodingException e) {
      e.printStackTrace();
    }
    System.out.println("敏感词：" + words.size());
  }
  public static SensitiveWordFilter getInstance() {
    if (instance == null) {
      instance = new SensitiveWordFilter();
    }
    return instance;
  }
  
  public List findWords(String data) throws UnsupportedEncodingException {
    return findWords(data.getBytes(this.charsetName));
  }

  public List findWords(byte[] data)
  {
    List words = new ArrayList();
    StringBuilder builder = new StringBuilder();

    // Null or empty input returns null rather than an empty list, so callers must check for null.
    if (data == null) return null;

    if (data.length == 0) return null;

    this.buffer.clear();

    // Counts the bytes matched before the current one. On a miss, i moves back by this count so
    // the scan restarts one byte after where the failed match began. For example, with the word
    // "ab" and input "aab", the miss at index 1 sets i back to 0, and the loop retries index 1
    // from the root and finds "ab".
    int preStringLen = 0;
    TrieNode curr = this.root;
    int value = 0;
    for (int i = 0; i < data.length; i++) {
      value = data[i] & 0xFF;
      this.buffer.put(data[i]);

      curr = curr.getChild(value);
      if (curr == null) {
        // no match: step back and restart from the trie root
        i -= preStringLen;
        curr = this.root;
        this.buffer.clear();
        preStringLen = 0;
      }
      else if (curr.isEnd()) {
        // flip limits the buffer to the bytes collected so far, so only the matched word is
        // decoded. Resetting the limit afterwards lets later bytes append in case a longer word
        // continues from this one.
        this.buffer.flip();
        CharBuffer charBuffer = Charset.forName(this.charsetName).decode(this.buffer);
        String outstr = charBuffer.toString();

        this.buffer.limit(this.buffer.capacity());

        if (builder.length() == 0) {
          builder.append(outstr);
          words.add(outstr);
        } else {
          builder.append(":").append(outstr);
          words.add(outstr);
        }
        // After a hit, the scan keeps following the trie, so longer words that share this prefix
        // can also be reported.
        preStringLen = 1;
      } else {
        preStringLen++;
      }
    }
    return words;
  }


  public void addWords(List collection) throws UnsupportedEncodingException {
    for (Iterator iterator = collection.iterator(); iterator.hasNext(); ) {
      String word = (String)iterator.next();

      if (word == null) continue;

      // Each word is trimmed first; a word that is empty after trimming adds no path and marks no
      // node.
      word = word.trim();
      byte[] rawData = word.getBytes(this.charsetName);

      TrieNode curr = this.root;

      for (int i = 0; i < rawData.length; i++) {
        int value = rawData[i] & 0xFF;

        TrieNode node = curr.getChild(value);
        if (node == null) {
          node = new TrieNode();
          curr.setChild(value, node);
          curr = node;
        }
        else {
          curr = node;
        }
        // Only the node for a word's last byte is marked as an end, so a prefix of a word matches
        // only if it is listed itself.
        if (i == rawData.length - 1)
          curr.setEnd(true);
      }
    }
  }
}

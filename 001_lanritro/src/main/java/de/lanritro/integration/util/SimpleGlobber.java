package de.lanritro.integration.util;

import java.util.regex.Pattern;

/**
 * SimpleGlobber is a helper class to glob files.
 * 
 *  <p> SimpleGlobber permits to match some simple cases of globbing :
 *  <p>
 *  <tt><b>?</b></tt> matches a single character.<br>
 *  <tt><b>*</b></tt> matches a sequence of characters.
 */
public class SimpleGlobber
{
    /**
     * The accumulated alternation of anchored patterns. It stays null until a spec is first set or
     * added.
     */
    private StringBuilder regexp = null;
    private Pattern matchPattern = null;
    /**
     * These characters are escaped before compiling. '?' and '*' are missing from this list
     * because they are glob operators. '(', ')' and '|' are also absent, so they keep their regex
     * meaning.
     */
    private static final String REGEX_CONTROL_CHARS = "^$.+[]&{}\\";
    
    /**
     * Check whether a <var>name</var> match against current specifications.
     *
     *  @param name the name to check against match specification.
     *  @return <i>true</i> if match, <i>false</i> otherwise.
     */
    public boolean isMatched(String name)
    {
        // Requires setMatchSpec or addMatchSpec to have been called first; before that,
        // matchPattern is null.
        return matchPattern.matcher(name).matches();
    }
    
    /**
     * Set the match specification.
     *
     *  @param spec
     *         a <tt>String</tt> that determines the matching of files.
     */
    public void setMatchSpec(String spec)
    {
        // The builder is reused, so any earlier alternatives are discarded rather than extended.
        if (regexp != null)
            regexp.setLength(0);
        else
            regexp = new StringBuilder();
        addMatchSpecInternal(spec);
        // The pattern is recompiled after every change so that isMatched always reflects the full
        // spec.
        matchPattern = Pattern.compile(regexp.toString());
    }
    
    /**
     * Add to the current match specification.
     *
     *  @param spec
     *         a <tt>String</tt> that determines the matching of files.
     *         Will be used as a 'OR' expression.
     */
    public void addMatchSpec(String spec)
    {
        // Unlike setMatchSpec, this keeps the existing alternatives and appends new ones with '|'.
        if (regexp == null)
            regexp = new StringBuilder();
        addMatchSpecInternal(spec);
        matchPattern = Pattern.compile(regexp.toString());
    }
    
    private void addMatchSpecInternal(String spec)
    {
        // The separator is ';'. Each part is trimmed, so "*.xml; *.xsd" yields two alternatives.
        String[] tokens = spec.split(";");
        for (String t : tokens)
        {
            String escT = escapeAndRegEx(t.trim());
            // The '|' is added only between alternatives, never before the first one.
            if (regexp.length() > 0)
                regexp.append('|');
            regexp.append(escT);    
        }
    }
    
    /*
     * Escape some control chars in 'this'.
     * Transform the <b>?</b> and <b>*</b> operators into a regex.
     * Anchor the string for perfect matching.
     */
    private String escapeAndRegEx(String s)
    {
        StringBuilder r = new StringBuilder();
        r.append('^');
        boolean isEscaped = false;
        for (int i = 0; i < s.length(); ++i)
        {
            char ch = s.charAt(i);
            // The character after a backslash is copied literally, whether or not it is a regex
            // control character.
            if (isEscaped)
            {   // a previous backslash, copy 'as is'
                r.append(ch);
                isEscaped = false;
            }
            else if (ch == '*')
            {
                r.append(".*");
            }
            else if (ch == '?')
                r.append('.');
            else if (ch == '\\')
            {
                r.append(ch);
                isEscaped = true;
            }
            else
            {
                if (REGEX_CONTROL_CHARS.indexOf(ch) > -1)
                    r.append('\\');
                r.append(ch);
            }
        }
        // Each alternative carries its own '^' and '$', so an alternation of them still requires a
        // whole-name match.
        r.append('$');
        return r.toString();
    }
    
    /**
     * Returns the generated regex text; this is package-private, available within the package.
     */
    String getMatchSpec()
    {
        return regexp.toString();
    }
}

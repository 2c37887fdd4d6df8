/*
 * Counts how often each character occurs in a text source and prints the most frequent character
 * with its count. main reads from the URL given as the first argument, or, when none is given or
 * opening it fails, from an entry of a jar in the working directory. The chosen reader is stored
 * in the in field. Lines are tallied into a map, whose keys are then scanned for the largest
 * count.
 */
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class SimpleProgram
{
	private BufferedReader in;
	
	/**
	 * Any IOException prints its stack trace and exits with status 1, so the final return only
	 * satisfies the compiler.
	 */
	private BufferedReader getDefaultReaderFromJar( )
	{
		try
		{
			ZipFile zf = new ZipFile( "SimpleProgram.jar" );
			
			ZipEntry entry = new ZipEntry( zf.getEntry( "ibm.html" ) );
			
			return new BufferedReader( new InputStreamReader( zf.getInputStream( entry ) ) );
		}
		catch(IOException ioE)
		{
			ioE.printStackTrace( );
			
			System.exit( 1 );
		}
		
		return null;
	}
	
	public static void main( String[] args )
	{
		SimpleProgram sp = new SimpleProgram( );
		
		if ( args.length > 0 )
		{
			try
			{
				URL url = new URL( args[0] );
				// A bad URL (MalformedURLException is an IOException) or a failed connection both
				// fall through to the jar reader.
				sp.in = new BufferedReader( new InputStreamReader( url.openStream( ) ) );
			}
			catch (IOException ioE)
			{
				System.out.println( "Unable to process " + args[0] );
				System.out.println( "Defaulting to http://www.ibm.com" );
				
				sp.in = sp.getDefaultReaderFromJar( );
			}
		}
		else
		{
			System.out.println( "No argument specified" );
			System.out.println( "Defaulting to http://www.ibm.com" );
			
			sp.in = sp.getDefaultReaderFromJar( );
		}
		
		try
		{
			HashMap<Character,Integer> charCount = new HashMap<Character,Integer>( );
			
			String curLine;
			// readLine strips line terminators, so newline characters are never counted.
			while ( ( curLine = sp.in.readLine( ) ) != null ) // Whole line from the file
			{
				int lineLength = curLine.length();
				
				for ( int pos = 0; pos < lineLength; pos ++ ) // Iterate along the line for each character
				{
					char curChar = curLine.charAt( pos );
					
					Character curCharKey = new Character( curChar );
					
					// Example: the line "aba" leaves a→2 and b→1.
					if ( charCount.containsKey( curCharKey ) )
					{
						int numOccurences = charCount.get( curCharKey );
						
						numOccurences ++;
						
						charCount.put( curCharKey, new Integer( numOccurences ) );
					}
					else
					{
						charCount.put( curCharKey, new Integer( 1 ) );
					}
				}
			}
			
			// Find highest count
			
			Integer maxOccurences = new Integer(0);
			Character maxCharacter = new Character( ' ' );
			
			Iterator i = charCount.keySet( ).iterator();
			if ( i.hasNext( ) )
			{
				maxCharacter = ( ( Character ) i.next( ) );
				maxOccurences = charCount.get( maxCharacter );
			}
			else
			{
				// Reached when the source is empty or holds only empty lines.
				System.out.println( "No characters available to check, ending program." );
				
				System.exit( 0 );
			}
			
			while ( i.hasNext( ) )
			{
				Character curChar = ( Character ) i.next( );
				
				Integer curCharOccurences = charCount.get( curChar );
				
				// Strict greater-than keeps the earlier key among equal counts, but HashMap
				// iteration order is unspecified, so a tie can report any tied character.
				if ( curCharOccurences.intValue( ) > maxOccurences.intValue( ) )
				{
					maxCharacter = curChar;
					maxOccurences = curCharOccurences;
				}
			}
			
			System.out.println( "The most common character in the file is: " + maxCharacter );
			System.out.println( "The number of occurences of " + maxCharacter + " is: " + maxOccurences );
			
		} catch (MalformedURLException e)
		{
			e.printStackTrace( );
		} catch (IOException e)
		{
			e.printStackTrace( );
		}
	}
}

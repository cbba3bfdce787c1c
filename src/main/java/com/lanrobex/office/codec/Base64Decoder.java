package com.lanrobex.office.codec;

/**
 *  Helper class for decoding base 64 strings.
 *
 */
public class Base64Decoder
{
    /**
     * Decodes the data.
     *
     * @param  in  the base-64 bytes to decode
     *
     * @return the decoded byte array
     */
    public static byte[] decode( byte[] in )
    {
        // input length
        int inl = in.length;

        // allocate space for output
        byte[] out = new byte[(inl * 3) / 4];

        // Every 4 input characters give at most 3 bytes, so inl * 3 / 4 is an upper bound, e.g. 8
        // characters give 6.
        Base64DecodeState s = new Base64DecodeState( 0, out );
        if ( !s.process( in, inl ) )
          throw new IllegalArgumentException( "bad base-64" );

        byte[] outb = s.bytes;
        
        // truncate to the real size of the byte array
        if ( s.size == outb.length )
          return outb;
          
        // Padding or skipped characters make the real size smaller, so the result is copied into
        // an exactly sized array.
        byte[] t = new byte[s.size];
        System.arraycopy( outb, 0, t, 0, s.size );
        return t;
    }

    // constructor is unused as class is static
    private Base64Decoder()
    {}
}

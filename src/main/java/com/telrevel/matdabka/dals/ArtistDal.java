package com.telrevel.matdabka.dals;

/** Declared by TrackActivity and used nowhere yet: the class alone. */
public class ArtistDal {
}

package app.binding

/** The binding of fragment_movie_info under the name the info screen uses. */
typealias MovieInfoBinding = binding.FragmentMovieInfoBinding

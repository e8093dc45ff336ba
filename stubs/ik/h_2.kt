// Stands in for kotlin.text's MatcherMatchResult group values list (R8 name ik.h_2): the match's groupValues.
package ik

class h_2(match: RegexAt.Match) : List<String> by match.real.groupValues

-- letterImage: the romanization that the letter quiz shows for a letter (the second card of its pair,
-- the select-letter question, the answer to a missed letter), its name: "a", "giyeok", "ga".
UPDATE LettersModel SET letterImage = letterName;
